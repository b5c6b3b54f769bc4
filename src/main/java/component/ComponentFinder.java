package component;

import holders.ComponentHolder;
import holders.ComponentProvider;

public abstract class ComponentFinder {

    /**
     * Providers are followed recursively until a ComponentHolder is reached. That holder is cast
     * to desiredType, which throws ClassCastException on a mismatch. Any other object throws
     * IllegalStateException.
     */
    public static Object findComponent(Object objectWithComponent, Class desiredType) {

        if (objectWithComponent instanceof ComponentHolder) {
            return desiredType.cast(objectWithComponent);
        }

        if (objectWithComponent instanceof ComponentProvider) {
            return findComponent(((ComponentProvider) objectWithComponent).getComponentHolder(),
                    desiredType);
        }

        throw new IllegalStateException(
                String.format("Given component holder %s does not implement %s or %s",
                        objectWithComponent.getClass(), ComponentHolder.class,
                        ComponentProvider.class));
    }
}
