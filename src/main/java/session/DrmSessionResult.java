package session;

/** What DrmPlugin.createSession returns. */
public interface DrmSessionResult {
}
