/* Stand-in for the Adfonic ad SDK banner view: a plain view. Nothing is fetched. */
package com.adfonic.android;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class AdfonicAdView extends View {

	public AdfonicAdView(final Context context, final HashMap<String, String> settings) {
		super(context);
	}
}
