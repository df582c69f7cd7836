/*
 * resolve takes a Name and a b_2 argument and returns an untyped Object.
 */
package lookup;

import com.dalmefen.phoenix.domain.name.Name;

import qv.b_2;

public interface NameLookup {
    Object resolve(Name name, b_2 continuation);
}
