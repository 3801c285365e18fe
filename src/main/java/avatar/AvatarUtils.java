/*
 * Joins prefix and id with no separator. A negative id keeps its sign, so -2 gives the prefix
 * followed by "-2".
 */
package avatar;

/**
 * Names of the stored profile avatars: the prefix followed by the avatar's number, for example
 * "icon_pro_avtar6".
 */
public final class AvatarUtils {

    public static String buildName(int id, String prefix) {
        return prefix + id;
    }
}
