/*
 * Stand-in for the device's OpenGL ES driver (not rebuilt here): a GL10/GL11 whose calls draw
 * nothing. glGetString answers "" (no extensions) and glGenTextures hands out fresh ids, so
 * the renderer's texture bookkeeping runs as on a device.
 */
package gldriver;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL11;

public final class GLDriver {
	private GLDriver() {
	}

	public static GL11 create() {
		final AtomicInteger ids = new AtomicInteger();
		return (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "glGetString":
						return "";
					case "glGenTextures":
						int n = (Integer) args[0];
						if (args[1] instanceof IntBuffer) {
							for (int i = 0; i < n; i++) ((IntBuffer) args[1]).put(ids.incrementAndGet());
						} else {
							for (int i = 0; i < n; i++) ((int[]) args[1])[(Integer) args[2] + i] = ids.incrementAndGet();
						}
						return null;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "toString":
						return "GLDriver";
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class) return false;
					if (type == int.class) return 0;
					return null;
				});
	}
}
