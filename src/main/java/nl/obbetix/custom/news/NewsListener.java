/*
 * Marker interface with no methods; NewsAdapter keeps one in a public field.
 */
package nl.obbetix.custom.news;

import java.util.EventListener;

public interface NewsListener extends EventListener {
}
