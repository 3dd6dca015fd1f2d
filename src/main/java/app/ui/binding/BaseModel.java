/*
 * Empty class that only implements Serializable.
 */
package app.ui.binding;

import java.io.Serializable;

public class BaseModel implements Serializable {}
