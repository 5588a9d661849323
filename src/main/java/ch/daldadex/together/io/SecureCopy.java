package ch.daldadex.together.io;

/**
 * Marks an object whose copies must be made with care, because it holds data that must not leak (an exam).
 */
public interface SecureCopy {
}
