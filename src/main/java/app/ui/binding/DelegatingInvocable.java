/*
 * Adapts a delegate object to Invocable. invoke answers through the inherited get, and
 * getSignature is built from this object itself. getKind and call forward to the delegate, which
 * must be an Invocable or the cast throws ClassCastException.
 */
package app.ui.binding;

/**
 * 引用传递的可调用实现
 *
 * <p>部分操作委托给 getDelegate() 返回的目标完成
 */
public abstract class DelegatingInvocable extends ReflectionBase implements Invocable {
    public DelegatingInvocable() {
    }

    @ApiVersion(version = "1.1")
    public DelegatingInvocable(Object delegate) {
        super(delegate);
    }

    @ApiVersion(version = "1.4")
    public DelegatingInvocable(Object delegate, Class location, String name, String description, int position) {
        super(delegate, location, name, description, position);
    }

    @Override
    public Object invoke(Object target) {
        return get(target);
    }

    @Override
    public Invocable.Kind getKind() {
        return ((Invocable) getDelegate()).getKind();
    }

    @ApiVersion(version = "1.1")
    @Override
    public Object call(Object target) {
        return ((Invocable) getDelegate()).call(target);
    }

    @Override
    public Signature getSignature() {
        return Reflection.signatureOf(this);
    }
}
