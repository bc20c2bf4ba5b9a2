/* Stand-in for AndEngine's scene background type (never named by the project). */
package org.anddev.andengine.d.d.a;

public interface Background {
}
