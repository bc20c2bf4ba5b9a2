/*
 * Adds no behaviour to ImageView; the single constructor only passes the Context on.
 */
package dorsavia.games.pearls.ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image view for a promotion; only the type of a controller field.
 */
final class PromoImageView extends ImageView {
	PromoImageView(Context context) {
		super(context);
	}
}
