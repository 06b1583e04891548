/*
 * Builds maps by applying a function to each key, either into a mutable HashMap or into a Guava
 * ImmutableMap, and supplies Guava functions whose generic types are changed by unchecked casts.
 * Every member is static and the constructor is private, so the class is never instantiated.
 */
package com.seldabex.simulcast.utilities.collections;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.seldabex.util.generics.GenericsUtils;
import com.seldabex.util.pattern.ArgChecks;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * This class uses unchecked casting under the hood.
 * 
 */
public final class FunctionUtils
{
    private FunctionUtils() {}

    public static final <KeyT, ValueT> Map<KeyT, ValueT> map(
                Iterable<KeyT> keys,
                Function<KeyT, ValueT> toValueFunction)
    {
        ArgChecks.notNull(keys, "keys", toValueFunction, "toValueFunction");
        final Map<KeyT, ValueT> map = Maps.newHashMap();

        for(KeyT key : keys)
        {
            // The function runs once per key, and a repeated key overwrites the earlier value.
            map.put(key, toValueFunction.apply(key));
        }

        return map;
    }

    public static final <KeyT, ValueT> Map<KeyT, ValueT> mapImmutable(
                Iterable<KeyT> keys,
                Function<KeyT, ValueT> toValueFunction)
    {
        ArgChecks.notNull(keys, "keys", toValueFunction, "toValueFunction");
        final ImmutableMap.Builder<KeyT, ValueT> map = ImmutableMap.builder();

        for(KeyT key : keys)
        {
            // A repeated key makes build() throw, and null keys or values are rejected.
            map.put(key, toValueFunction.apply(key));
        }

        return map.build();
    }

    public static final <KeyT, ValueT> Function<KeyT, ValueT> constant(ValueT returnValue)
    {
        // The key type can be anything because the constant function ignores its input.
        return (Function<KeyT, ValueT>)GenericsUtils.uncheckedCast(Functions.constant(returnValue));
    }

    public static final <FromT, ToT> Function<FromT, ToT> uncheckedCastFunction()
    {
        return new Function<FromT, ToT>()
        {
            @SuppressWarnings("unchecked")
            @Override
            public ToT apply(@Nullable FromT input)
            {
                // Because of erasure, a mismatched type surfaces later as a ClassCastException at
                // the caller.
                return (ToT)GenericsUtils.uncheckedCast(input);
            }
        };
    }
}
