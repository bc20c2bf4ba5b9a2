/* Stand-in for the obfuscated AndEngine IEntity (org.anddev.andengine.d.c_2). */
package org.anddev.andengine.d;

public interface c_2 {

    void a(boolean visible);

    void b(boolean ignoreUpdate);

    void c(float scale);

    float e();

    void d(float alpha);

    void a_(float x, float y);

    void a(org.anddev.andengine.d.a.i modifier);

    void a(c_2 parent);
}
