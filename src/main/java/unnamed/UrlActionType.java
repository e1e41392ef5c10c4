/*
 * The two kinds of target a link can name: a single action or an action group.
 */
package unnamed;

public enum UrlActionType {
	ACTION, ACTIONGROUP
}
