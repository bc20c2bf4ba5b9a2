package dorsavia.games.pearls.ads;

/**
 * Marks the activity that hosts the ads.
 */
public interface AdsMarker {
}
