/*
 * Wraps an androidx Pools.Pool so that an empty pool falls back to a factory, and pooled objects
 * get a flag toggled on the way out and back in. acquire takes from the inner pool or else from
 * the b_2 factory, then sets the flag reached through d_2.g() to false. release sets that flag to
 * true, runs the e_2 resetter, then hands the object to the inner pool. The static a builds such a
 * pool over a SynchronizedPool with the no-op resetter a_4.
 */
package app.pool.factory;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    public static final e_2<Object> a_4 = new e_2<Object>() {
        @Override
        public void a(Object obj) {
        }
    };

    public interface e_2<T> {
        void a(T t);
    }

    public interface b_2<T> {
        T a();
    }

    public interface d_2 {
        e.b.a.s.k.d_2 g();
    }

    public static final class c_2<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> c;
        public final b_2<T> a_4;
        public final e_2<T> b;

        public c_2(Pools.Pool<T> pool, b_2<T> factory, e_2<T> resetter) {
            this.c = pool;
            this.a_4 = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            Object instance = this.c.acquire();
            // A null from the inner pool means it is empty, so a new instance comes from the
            // factory; its class is logged only when verbose logging is enabled for the
            // "FactoryPools" tag.
            if (instance == null) {
                instance = this.a_4.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = new StringBuilder("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }
            // Objects handed out of the pool are marked as no longer released.
            if (instance instanceof d_2) {
                ((e.b.a.s.k.d_2.b_2) ((d_2) instance).g()).a = false;
            }
            return (T) instance;
        }

        @Override
        public boolean release(T t) {
            // Objects returned to the pool are marked as released.
            if (t instanceof d_2) {
                ((e.b.a.s.k.d_2.b_2) ((d_2) t).g()).a = true;
            }
            this.b.a(t);
            // The result is the inner pool's answer, but the flag and resetter have already run,
            // so an object the pool declines because it is full still reads as released.
            return this.c.release(t);
        }
    }

    /**
     * size goes straight to Pools.SynchronizedPool, and the factory is called only when that pool returns null.
     */
    public static <T extends d_2> Pools.Pool<T> a(int size, b_2<T> factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        e_2 resetter = FactoryPools.a_4;
        return new c_2<>(pool, factory, resetter);
    }
}
