/*
 * Marker interface without methods; implementing it only tags a type.
 */
package ch.daldadex.together.interfaces;

public interface ModuleIsNotAvailable {

}
