package app.ui.binding;

/**
 * What a request carries (RequestData: its name and parameters).
 */
public interface Payload3 {
}
