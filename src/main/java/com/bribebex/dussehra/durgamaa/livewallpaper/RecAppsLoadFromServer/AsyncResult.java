/*
 * Single-method callback that hands a JSONObject result to its implementer.
 */
package com.bribebex.dussehra.durgamaa.livewallpaper.RecAppsLoadFromServer;

import org.json.JSONObject;

public interface AsyncResult {
	
	public void onResult(JSONObject object);

}
