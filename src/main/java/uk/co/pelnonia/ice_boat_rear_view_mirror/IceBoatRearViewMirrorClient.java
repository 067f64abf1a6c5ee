/*
 * Loads the saved mirror settings into Config once, when the client mod initializer runs.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror;

import net.fabricmc.api.ClientModInitializer;

import uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config;

public class IceBoatRearViewMirrorClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		Config.load();
	}
}
