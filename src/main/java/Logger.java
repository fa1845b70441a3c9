/**
 * Prints each message on standard output, where HostStart's copy catches it.
 */
final class Logger {

    public static void log(String message) {
        System.out.println(message);
    }
}
