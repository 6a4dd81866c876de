/*
 * Declares no members and, being package-private, is usable only inside this package.
 */
package app.parser.grammar.Handle.grammar.annotation;

interface GrammarSelector {
}
