// Stand-in for Bukkit's EventHandler.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * Lacks Bukkit's method-only target.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
    EventPriority priority() default EventPriority.NORMAL;
    boolean ignoreCancelled() default false;
}
