/* Stand-in for the AdMob ad SDK request: keeps the extras and keywords it is given. */
package com.google.ads;

import java.util.Map;
import java.util.Set;

public class AdRequest {

	private Map<String, Object> mExtras;
	private Set<String> mKeywords;

	public void setExtras(final Map<String, Object> extras) {
		this.mExtras = extras;
	}

	public void setKeywords(final Set<String> keywords) {
		this.mKeywords = keywords;
	}
}
