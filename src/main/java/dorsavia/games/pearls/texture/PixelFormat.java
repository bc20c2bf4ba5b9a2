/*
 * Lists the pixel formats a texture can take; RGBA_4444 is the only one.
 */
package dorsavia.games.pearls.texture;

/**
 * Pixel formats of a texture.
 */
public enum PixelFormat {
	RGBA_4444
}
