/*
 * Keeps one lazily created instance per class in a static concurrent map, building it through the
 * class's no-argument constructor even when that constructor is private. removeInstance and clear
 * only drop cached entries. The next getInstance then builds a fresh object, while references
 * callers already hold stay as they are.
 */
package com.kf.universal.base.singleton;

import java.util.concurrent.ConcurrentHashMap;

public class SingletonManager {
    // 存储每个单例类的实例（ClassName -> Instance）
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clazz) {
        // 双重检查锁定（DCL）实现线程安全的懒加载
        T instance = (T) instances.get(clazz);
        if (instance == null) {
            // Locking on the Class object means concurrent first calls for the same class create
            // only one instance, while different classes do not block each other.
            synchronized (clazz) {
                instance = (T) instances.get(clazz);
                if (instance == null) {
                    try {
                        // 反射调用私有构造函数
                        java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                        constructor.setAccessible(true); // 突破私有访问限制
                        // If there is no no-argument constructor or it throws, nothing is cached
                        // and null is returned, so the next call tries again.
                        instance = constructor.newInstance();
                        instances.put(clazz, instance);
                    } catch (Exception e) {

                    }
                }
            }
        }
        return instance;
    }
    public static void removeInstance(Class<?> clazz) {
        instances.remove(clazz);
    }
    // 一键释放所有单例
    public static void clear() {
        instances.clear(); // 清空缓存，GC后将释放所有单例对象
    }
}
