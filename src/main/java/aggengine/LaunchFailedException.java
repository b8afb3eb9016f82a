package aggengine;

/**
*** Thrown when a wizard cannot start against the system it was launched for.
**/
public class LaunchFailedException extends Exception {

    public LaunchFailedException(String message) {
        super(message);
    }

}
