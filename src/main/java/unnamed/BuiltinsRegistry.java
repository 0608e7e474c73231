/*
 * Builds one shared set of built-in type handles. The constructor registers the built-in types
 * into a fresh BuiltinStore, then copies each BuiltinTypes constant into a final field, so callers
 * read them through INSTANCE. A static helper derives the resource path of a package's builtins
 * file from its qualified name.
 */
package unnamed;

public final class BuiltinsRegistry {
   public static final BuiltinsRegistry INSTANCE = new BuiltinsRegistry();
   public final BuiltinStore store;
   public final BuiltinType bytesType;
   public final BuiltinType intType;
   public final BuiltinType longType;
   public final BuiltinType doubleType;
   public final BuiltinType floatType;
   public final BuiltinType booleanType;
   public final BuiltinType shortType;
   public final BuiltinType stringType;
   public final BuiltinType charType;
   public final BuiltinType byteType;
   public final BuiltinType unitType;

   public BuiltinsRegistry() {
      BuiltinStore store = new BuiltinStore();
      // register is called on the new store before the store is published through this.store; the
      // fields below hold the same objects as the BuiltinTypes statics.
      BuiltinTypes.register(store);
      BuiltinType bytes = BuiltinTypes.BYTES;
      BuiltinType ints = BuiltinTypes.INT;
      BuiltinType longs = BuiltinTypes.LONG;
      BuiltinType doubles = BuiltinTypes.DOUBLE;
      BuiltinType floats = BuiltinTypes.FLOAT;
      BuiltinType booleans = BuiltinTypes.BOOLEAN;
      BuiltinType shorts = BuiltinTypes.SHORT;
      BuiltinType strings = BuiltinTypes.STRING;
      BuiltinType chars = BuiltinTypes.CHAR;
      BuiltinType singleBytes = BuiltinTypes.BYTE;
      BuiltinType units = BuiltinTypes.UNIT;
      this.store = store;
      this.bytesType = bytes;
      this.intType = ints;
      this.longType = longs;
      this.doubleType = doubles;
      this.floatType = floats;
      this.booleanType = booleans;
      this.shortType = shorts;
      this.stringType = strings;
      this.charType = chars;
      this.byteType = singleBytes;
      this.unitType = units;
   }

   /**
    * Turns the dotted name into a directory path, then appends a file named after the module, or
    * default-package for the default package, with the .kotlin_builtins suffix. For example, name
    * a.b in module m gives a/b/m.kotlin_builtins.
    */
   public static String builtinsFilePath(PackageRef fqName) {
      StringBuilder builder = new StringBuilder();
      String path = fqName.getFqName().replace('.', '/');
      StringBuilder prefix = builder.append(path).append('/');
      String fileName;
      if (fqName.isDefaultPackage()) {
         fileName = "default-package";
      } else {
         fileName = fqName.getModule().getName();
      }

      return prefix.append(fileName.concat(".kotlin_builtins")).toString();
   }
}
