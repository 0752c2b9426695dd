/* Stand-in for Firebase A/B Testing (not served here): keeps the running experiments. */
package abt

class AbtException(message: String) : Exception(message)

class AbTesting {
    var experiments: List<Map<String, String>> = emptyList()
        private set

    /** Replaces every experiment; each must name its experimentId. */
    fun replaceAllExperiments(replacement: List<Map<String, String>>) {
        // Checks only experimentId; Firebase also requires variantId.
        if (replacement.any { "experimentId" !in it }) throw AbtException("An experiment has no experimentId")
        experiments = replacement
    }
}
