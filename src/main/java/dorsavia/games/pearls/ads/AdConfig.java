/*
 * A single static appId that stays null until some code assigns it.
 */
package dorsavia.games.pearls.ads;

/**
 * Static ad configuration.
 */
public final class AdConfig {
	public static String appId;
}
