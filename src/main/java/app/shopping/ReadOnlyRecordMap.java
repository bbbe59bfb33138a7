/*
 * Presents a LinkedHashMap of records as a Map whose own mutating methods all throw
 * UnsupportedOperationException, while reads pass through to backing. Lookups accept only String
 * keys and CatalogueItem values. Any other type gives false or null without touching backing.
 * entrySet, keySet and values return backing's own views, so iteration follows backing's insertion
 * order.
 */
package app.shopping;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Read-only view of records keyed by their id. */
public final class ReadOnlyRecordMap implements Map, r5.a_2 {
  /**
   * Stored by reference, not copied, so changes made to it through another reference show up here.
   */
  public final LinkedHashMap backing;
  public final RecordIndex index;

  public ReadOnlyRecordMap(final LinkedHashMap backing, final RecordIndex index) {
    this.backing = backing;
    this.index = index;
  }

  /**
   * Every Map mutator is overridden to throw with the same message, including the default methods
   * such as compute, merge and replaceAll.
   */
  @Override
  public final void clear() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object compute(final Object key, final BiFunction remappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object computeIfAbsent(final Object key, final Function mappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object computeIfPresent(final Object key, final BiFunction remappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final boolean containsKey(final Object key) {
    // A non-String key returns false at once instead of being passed to backing.
    if (!(key instanceof String)) {
      return false;
    }
    final String fieldKey = (String) key;
    return this.backing.containsKey(fieldKey);
  }

  @Override
  public final boolean containsValue(final Object value) {
    // Only CatalogueItem values are looked up; anything else, null included, gives false.
    if (!(value instanceof CatalogueItem)) {
      return false;
    }
    final CatalogueItem catalogueItem = (CatalogueItem) value;
    return this.backing.containsValue(catalogueItem);
  }

  @Override
  public final Set entrySet() {
    // Returns backing's live entry set rather than a copy.
    return this.backing.entrySet();
  }

  @Override
  public final Object get(final Object key) {
    // A non-String key gives null, the same result as a String key with no record.
    if (!(key instanceof String)) {
      return null;
    }
    final String fieldKey = (String) key;
    return (CatalogueItem) this.backing.get(fieldKey);
  }

  @Override
  public final boolean isEmpty() {
    return this.backing.isEmpty();
  }

  @Override
  public final Set keySet() {
    return this.backing.keySet();
  }

  @Override
  public final Object merge(final Object key, final Object value, final BiFunction remappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object put(final Object key, final Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final void putAll(final Map from) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object putIfAbsent(final Object key, final Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object remove(final Object key) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object replace(final Object key, final Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final void replaceAll(final BiFunction function) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final int size() {
    return this.backing.size();
  }

  @Override
  public final Collection values() {
    return this.backing.values();
  }

  /**
   * The two-argument remove and three-argument replace overloads are overridden as well, so they
   * throw directly like the other mutators.
   */
  @Override
  public final boolean remove(final Object key, final Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final boolean replace(final Object key, final Object oldValue, final Object newValue) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
