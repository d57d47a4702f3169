#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aars on the class path (their classes.jar and
# libs/*.jar unzipped into target/classes, test-only ones into target/test-classes) and runs
# Debian's aapt over the app's res and the libraries' res: R.java for the app and every library
# package, and the resource apk that Robolectric loads. Run by Maven in generate-sources. The class
# folders start empty each time, so no class keeps an R id inlined from an earlier build.
set -euo pipefail
FRAMEWORK_RES="$1"
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# SmartRefreshLayout 2.x is compiled against android.support: rewrite it to androidx.
JETIFIER_CP=$(ls "$T"/jetifier/*.jar | tr '\n' ':')
for aar in "$T"/aars/main/refresh-*.aar; do
    java -cp "$JETIFIER_CP" tools/Jetify.java "$aar" "$aar.jetified"
    mv "$aar.jetified" "$aar"
done

RES_ARGS=()
PACKAGES=()
unpack() { # aar, class folder
    local aar="$1" out="$2" name dir
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    return 0
}
for aar in "$T"/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done
for aar in "$T"/aars/main/*.aar; do
    unpack "$aar" "$T/classes"
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 (API 29 framework) fixes: <id> tags, @id/ forward references, formats on
        # android: attrs in styleables, API 30+ folders, attributes the API 29 framework lacks.
        rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v3[0-9]
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        find "$dir/res" -name '*.xml' -exec sed -i -E '/android:lStar/d' {} +
        RES_ARGS+=(-S "$dir/res")
    fi
done

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | grep -v '^com.lorberix.agency$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    -S src/main/res "${RES_ARGS[@]}" --extra-packages "$EXTRA"
