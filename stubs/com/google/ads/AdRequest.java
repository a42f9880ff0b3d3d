/* Stand-in for the AdMob ad SDK request. Nothing is fetched, so what it is given is not kept. */
package com.google.ads;

import java.util.Map;
import java.util.Set;

public class AdRequest {

	public void setExtras(final Map<String, Object> extras) {
	}

	public void setKeywords(final Set<String> keywords) {
	}
}
