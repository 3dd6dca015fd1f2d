package app.ui.binding;

import java.io.Serializable;

/**
 * 序列化基类
 */
public class SerializableModel implements Serializable {}
