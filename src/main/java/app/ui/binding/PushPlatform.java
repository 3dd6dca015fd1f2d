/*
 * Enumerates push platforms, each with a fixed numeric code from 1 to 4.
 */
package app.ui.binding;

/**
 * 各个平台定义
 */
public enum PushPlatform {
    ASSEMBLE_PUSH_HUAWEI(1),
    ASSEMBLE_PUSH_FCM(2),
    ASSEMBLE_PUSH_COS(3),
    ASSEMBLE_PUSH_FTOS(4);
    public int code;
    private PushPlatform(int code) {
        this.code = code;
    }
}
