/*
 * Forces a software layer on one view, which turns off hardware acceleration for it.
 */
package dorsavia.games.pearls.ads;

import android.view.View;

/**
 * Gives the banner views a software layer.
 */
final class LayerTypeHelper {
	static void setSoftwareLayer(View view) {
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
}
