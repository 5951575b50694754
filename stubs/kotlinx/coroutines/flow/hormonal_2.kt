package kotlinx.coroutines.flow

/**
 * Stand-in for kotlinx-coroutines' Flow under the scrambled name the code uses.
 */
interface hormonal_2<T> : Flow<T>
