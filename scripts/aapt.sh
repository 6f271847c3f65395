#!/usr/bin/env bash
# Unpacks every AAR: its classes.jar onto the classpath (target/classes, fresh on each build: kapt skips
# classes that an earlier build left there), its res and manifest for aapt. Then makes the R classes and
# the resource package (Debian's aapt, API 29 framework) from src/main/res and every AAR's res.
set -euo pipefail
cd "$(dirname "$0")/.."
for file in target/aars/*.aar; do
	aar=${file%.aar}
	[ -d "$aar" ] || { mkdir -p "$aar" && (cd "$aar" && jar xf "../${file##*/}"); }
done
if [ ! -d target/aar-classes ]; then
	mkdir -p target/aar-classes.tmp
	for jar in target/aars/*/classes.jar; do (cd target/aar-classes.tmp && jar xf "../../$jar"); done
	mv target/aar-classes.tmp target/aar-classes
fi
rm -rf target/classes target/kotlin-classes
mkdir -p target/classes && cp -r target/aar-classes/. target/classes/
res=(-S src/main/res)
packages=(com.velrinex.trivial)
for aar in target/aars/*/; do
	manifest="$aar/AndroidManifest.xml"
	[ -f "$manifest" ] && packages+=("$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)")
	[ -d "$aar/res" ] || continue
	# aapt 29 rejects two aapt2-only forms: <id name="x"/> and a format on android: attrs in a styleable
	find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
		-e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
		-e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
		-e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
	res+=(-S "$aar/res")
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors \
	-M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J target/generated-sources/r -F target/painted.ap_ \
	--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
# Robolectric reads the package through this file
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/painted.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.calnobex.painted
PROPS
