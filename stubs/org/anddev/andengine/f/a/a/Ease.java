/* Stand-in for AndEngine's ease function type (never named by the project): maps progress to progress. */
package org.anddev.andengine.f.a.a;

public interface Ease {

    float map(float progress);
}
