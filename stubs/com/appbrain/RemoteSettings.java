/* Stand-in for AppBrain's remote-settings object (a_2.a()): every key is unset unless a test sets it. */
package com.appbrain;

import java.util.HashMap;
import java.util.Map;

public class RemoteSettings {
    private final Map<String, String> values = new HashMap<>();

    public String a(String key) {
        return values.get(key);
    }

    // Only tests call this.
    public void set(String key, String value) {
        values.put(key, value);
    }
}
