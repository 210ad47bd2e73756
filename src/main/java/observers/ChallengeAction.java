package observers;

import functions.ValueHandler;

/** A one-argument handler that a shared observer hands each changed value to. */
public interface ChallengeAction extends ValueHandler {
}
