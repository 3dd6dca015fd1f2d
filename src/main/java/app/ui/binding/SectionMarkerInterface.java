package app.ui.binding;

/**
 * 标记接口
 */
public interface SectionMarkerInterface {
}
