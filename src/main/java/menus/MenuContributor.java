/*
 * A marker interface with no methods.
 */
package menus;

public interface MenuContributor {}
