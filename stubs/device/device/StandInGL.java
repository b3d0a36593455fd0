// Stand-in for the device's OpenGL ES 1.0 (GL10): it draws nothing. Every call returns its
// default, glGenTextures hands out new texture names, and each call is kept in calls, as its
// name followed by its arguments, for a caller that wants to see what would have been drawn.
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL implements InvocationHandler {

	public final List<Object[]> calls = new ArrayList<Object[]>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
	private int names = 0;

	public Object invoke(Object proxy, Method method, Object[] args) {
		if(method.getDeclaringClass() == Object.class) {
			return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "StandInGL";
		}
		Object[] call = new Object[(args == null ? 0 : args.length) + 1];
		call[0] = method.getName();
		if(args != null) System.arraycopy(args, 0, call, 1, args.length);
		calls.add(call);
		if(method.getName().equals("glGenTextures")) {
			int[] ids = (int[]) args[1];
			for(int i = 0; i < (Integer) args[0]; i++) ids[(Integer) args[2] + i] = ++names;
		}
		Class<?> type = method.getReturnType();
		if(type == boolean.class) return false;
		if(type == int.class) return 0;
		if(type == float.class) return 0f;
		return null;
	}

	/** The calls named name, oldest first. */
	public List<Object[]> Calls(String name) {
		List<Object[]> found = new ArrayList<Object[]>();
		for(Object[] call : calls) if(call[0].equals(name)) found.add(call);
		return found;
	}

	public String toString() {
		StringBuilder s = new StringBuilder();
		for(Object[] call : calls) s.append(Arrays.toString(call)).append('\n');
		return s.toString();
	}
}
