package org.android.agoo.proxy;

import android.util.Log;

/**
 * 生成代理实现的工厂
 */
public final class ProxyFactory {
    /**
     * 反射实例化类
     * 
     * @param <T>
     * @param name
     *            类全名
     * @return 实例，失败时为 null
     */
    public final static <T> T getInstance(String name) {
        Object instance = null;
        try {
            // With base null, failure yields null.
            instance = instantiate(name, null);
        } catch (Throwable e) {
            Log.w("ProxyFactroy", "instance_update", e);
        }
        // The cast is unchecked, so a wrong type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) instance;
    }

    /**
     * 
     * @param name
     *            类全名
     * @param base
     *            实例化失败时返回的默认值
     * @return 实例，失败时为 base
     */
    @SuppressWarnings({ "unchecked" })
    private final static <T> T instantiate(String name, T base) {
        try {
            Log.v("ProxyFactroy", "getInstance[base] successfully");
            // Needs an accessible no-argument constructor; any failure, including a null or
            // unknown name, is logged and leaves base unchanged.
            base = (T) Class.forName(name).newInstance();
        } catch (Throwable e) {
            Log.w("ProxyFactroy", "instance_base", e);
        }
        return base;
    }

}
