/* Stand-in for DivKit's expression context and variables (internals of the Yandex Mobile Ads SDK, not served here). */
package expressions

class ExpressionContext(val variableController: VariableController)

class VariableController(variables: List<Variable>) {
    private val byName = variables.associateBy { it.name }

    fun getVariable(name: String): Variable? = byName[name]
}

class Variable(val name: String, private val value: Any?) {
    fun getValue(): Any? = value
}
