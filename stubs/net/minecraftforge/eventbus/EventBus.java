// Stand-in for Forge's EventBus: working replacement, dispatch by type, priority and cancel.
package net.minecraftforge.eventbus;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;
/**
 * Lambda listeners here are called for every event, and a ClassCastException raised at the
 * lambda's own cast is swallowed, whereas Forge reads the lambda's event type and calls it only
 * for that type.
 */
public class EventBus implements IEventBus {
    private record L(Class<?> type, EventPriority priority, Object target, Method method, Consumer<Event> consumer) {}
    private final List<L> listeners = new ArrayList<>();
    public <T extends Event> void addListener(Consumer<T> listener) { addListener(EventPriority.NORMAL, listener); }
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) { listeners.add(new L(Event.class, priority, null, null, (Consumer<Event>) listener)); }
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> c = isClass ? (Class<?>) target : target.getClass();
        for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            listeners.add(new L(m.getParameterTypes()[0], s.priority(), isClass ? null : target, m, null));
        }
    }
    public boolean post(Event event) {
        List<L> list;
        synchronized (this) { list = new ArrayList<>(listeners); }
        list.sort(Comparator.comparing(L::priority));
        for (L l : list) {
            if (event.isCanceled()) break;
            if (l.type().isInstance(event)) call(l, event);
        }
        return event.isCanceled();
    }
    private void call(L l, Event event) {
        if (l.consumer() != null) {
            try { l.consumer().accept(event); } catch (ClassCastException e) {
                StackTraceElement[] st = e.getStackTrace();
                String top = st.length == 0 ? "" : st[0].getClassName();
                if (!top.contains("$$Lambda") && !top.equals(EventBus.class.getName()) && !top.equals(l.consumer().getClass().getName())) throw e;
            }
            return;
        }
        try { l.method().invoke(l.target(), event); } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException r) throw r;
            if (t instanceof Error r) throw r;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) { throw new RuntimeException(e); }
    }
}
