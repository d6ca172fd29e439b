package processing.support;

import com.google.devtools.ksp.processing.SymbolProcessor;

/**
 * Static setup and teardown hooks for {@link SymbolProcessor}s.
 */
public abstract class SymbolProcessors {

    /**
     * Setup hook; does nothing.
     *
     * @param processor the processor
     */
    public static void setUp(SymbolProcessor processor) {}

    /**
     * Teardown hook; does nothing.
     *
     * @param processor the processor
     */
    public static void tearDown(SymbolProcessor processor) {}

    /**
     * Delegates to {@link #setUp(SymbolProcessor)}.
     */
    public static void runSetUp(SymbolProcessor processor) {
        // Static call, so it binds to this class's no-op setUp at compile time; a subclass
        // declaring its own static setUp hides it and is never reached from here.
        setUp(processor);
    }

    /**
     * Delegates to {@link #tearDown(SymbolProcessor)}.
     */
    public static void runTearDown(SymbolProcessor processor) {
        // Same static binding as runSetUp: always this class's no-op tearDown, whatever subclass
        // declares.
        tearDown(processor);
    }

}
