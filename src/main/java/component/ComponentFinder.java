package component;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentFinder {

    /**
     * Component managers are followed recursively until a component is reached. That component is
     * cast to desiredType, which throws ClassCastException on a mismatch. Any other object throws
     * IllegalStateException.
     */
    public static Object findComponent(Object objectWithComponent, Class desiredType) {

        if (objectWithComponent instanceof GeneratedComponent) {
            return desiredType.cast(objectWithComponent);
        }

        if (objectWithComponent instanceof GeneratedComponentManager) {
            return findComponent(((GeneratedComponentManager) objectWithComponent).generatedComponent(),
                    desiredType);
        }

        throw new IllegalStateException(
                String.format("Given component holder %s does not implement %s or %s",
                        objectWithComponent.getClass(), GeneratedComponent.class,
                        GeneratedComponentManager.class));
    }
}
