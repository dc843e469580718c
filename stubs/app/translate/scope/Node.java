package app.translate.scope;

/** Stand-in for constraint-layout's SolverVariable, used only as the element type of the cache's array. */
public class Node {
}
