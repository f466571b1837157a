/*
 * Keeps a fixed-capacity stack of weak references to recycled objects, with all access
 * synchronized. put pushes onto the top, and get pops the most recent entry. If the garbage
 * collector has already cleared that entry's object, get returns null. clearPool empties every
 * slot.
 */
package com.garteren.uav.util;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 简洁的弱对象池
 */
public final class SimpleWeakObjectPool<T> {
    /**
     * 对象池数组
     */
    private WeakReference<T>[] objsPool;
    /**
     * 当前可用对象指针，不允许超过数组大小
     */
    private int curPointer = -1;

    /**
     * 对象池容量
     */
    private int size;

    /**
     * 创建一个对象池
     * @param size 对象池容量，需要自己预估，直接关系到的内存和gc性能
     */
    public SimpleWeakObjectPool(int size) {
        this.size = size;
        // Generic arrays cannot be created directly, so the array is built by reflection and cast.
        objsPool = (WeakReference<T>[])Array.newInstance(WeakReference.class,size);
    }

    /**
     * Default capacity is 5.
     */
    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * 从对象池获取一个对象实例
     */
    public synchronized T get() {
        // -1 means the pool is empty. In that case null is returned and the pointer stays
        // unchanged.
        if (curPointer == -1 || curPointer>objsPool.length) {
            return null;
        } else {
            T t = objsPool[curPointer].get();
            // Clears the popped slot so the array keeps no link to the reference.
            objsPool[curPointer] = null;
            curPointer--;
            return t;
        }
    }

    /**
     * 把对象放回对象池
     * @return 是否成功放回
     */
    public synchronized boolean put(T obj) {
        // With a capacity of 5, the pointer reaches 4 after five puts, so the sixth put returns
        // false and stores nothing.
        if (curPointer != -1 && curPointer >= objsPool.length-1) {
            return false;
        } else {
            curPointer++;
            objsPool[curPointer] = new WeakReference<>(obj);
            return true;
        }
    }

    /**
     * 清空对象池，使当前对象池可用对象数量为0
     */
    public synchronized void clearPool() {
        for (int i=0;i<objsPool.length;i++){
            // slots that were never filled or already taken are null
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        // Resets the pool to empty, so the next put starts again at slot 0.
        curPointer = -1;
    }

    /**
     * Returns the capacity, not the number of objects currently stored.
     */
    public int size() {
        return objsPool==null ? 0 : objsPool.length;
    }
}
