#!/usr/bin/env bash
# Part of the Maven build (pom.xml, phase initialize), after maven-dependency-plugin has copied the
# AndroidX AARs to $1/aars. Maven puts no AAR on a class path, and AAR classes.jar files hold no R
# classes, so this:
#   1. unpacks every AAR's classes.jar into the build's output folder $2, which is on every class
#      path of the build (Maven resolves a project's dependencies before its first plugin runs, so
#      no dependency can name a file that this step makes);
#   2. makes the R classes of the app and of every AAR package, and the resource table Robolectric
#      reads ($1/resources.apk), with Debian's aapt from src/main/res, the AARs' res and the manifest;
#   3. links into $1/src every file of src/main/java but those named in build/excluded-sources.txt.
set -euo pipefail
out=$(realpath -m "$1")
classes=$(realpath -m "$2")
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "android.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

# 1. the AAR classes, once per set of AARs
stamp=$(ls "$out/aars" | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$classes/androidx-aars.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$out/unpacked" && mkdir -p "$out/unpacked" "$classes"
  for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$out/unpacked/$name"
    unzip -q -o "$aar" -d "$out/unpacked/$name" 'classes.jar' 'AndroidManifest.xml' 'res/*' 2>/dev/null || true
    [ -f "$out/unpacked/$name/classes.jar" ] && unzip -q -o "$out/unpacked/$name/classes.jar" -d "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  echo "$stamp" > "$classes/androidx-aars.stamp"
fi

# 2. resources and R. Debian's aapt links against API 29 and rejects <id name=".."/>, so the library
#    values are cut down to what it reads: ids, strings, dimens, integers, bools, colours and the
#    styles that set only framework attributes (such as Compose's dialog window themes).
rm -rf "$out/res" "$out/r" && mkdir -p "$out/res" "$out/r"
packages=()
resargs=(-S "$root/src/main/res")
for dir in "$out"/unpacked/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  python3 - "$dir/res" "$out/res/$name" <<'EOF'
import os, re, sys, xml.etree.ElementTree as ET
src, dst = sys.argv[1], sys.argv[2]
keep = {"string", "dimen", "integer", "bool", "color", "id", "item"}
for folder in os.listdir(src):
    if not folder.startswith("values") or "-v3" in folder or re.search(r"-v[0-9]+$", folder):
        continue
    for f in os.listdir(os.path.join(src, folder)):
        tree = ET.parse(os.path.join(src, folder, f))
        res = ET.Element("resources")
        for e in tree.getroot():
            tag = e.tag
            if tag == "item" and e.get("type") not in ("id", "string", "dimen", "integer", "bool", "color"):
                continue
            if tag == "style" and not e.get("parent") and "." not in e.get("name") and len(e) and all(
                    i.get("name", "").startswith("android:") and (i.text or "")[:1] not in "?@" for i in e):
                res.append(e)
                continue
            if tag not in keep:
                continue
            if tag == "id":
                e = ET.Element("item", {"type": "id", "name": e.get("name")})
            if (e.text or "").startswith("?"):
                continue
            res.append(e)
        if len(res):
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            ET.ElementTree(res).write(os.path.join(dst, folder, f), encoding="utf-8", xml_declaration=True)
EOF
  [ -d "$out/res/$name" ] && resargs+=(-S "$out/res/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -J "$out/r" -M "$root/src/main/AndroidManifest.xml" \
  "${resargs[@]}" --extra-packages "$extra" -I "$framework" -F "$out/resources.apk"

# 3. the sources in the build
rm -rf "$out/src" && mkdir -p "$out/src"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
  { grep -vxF -f <(grep -v '^#' "$root/build/excluded-sources.txt" | sed '/^$/d') || true; } |
  while read -r f; do mkdir -p "$out/src/$(dirname "$f")"; ln -s "$root/src/main/java/$f" "$out/src/$f"; done
