/*
 * Mutable holder pairing a request name with its parameter map, which it keeps as passed.
 */
package app.ui.binding;

import java.util.Map;

public class RequestData implements Payload3 {
    public String name;

    public Map<String, Object> params;

    public RequestData(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }
}
