/* Stand-in for the obfuscated AndEngine SmartList (org.anddev.andengine.f.g): the entity children list. */
package org.anddev.andengine.f;

import java.util.ArrayList;

public class g<T> extends ArrayList<T> {

    public g(int capacity) {
        super(capacity);
    }
}
